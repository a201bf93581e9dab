package com.global.coders.spartanapp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.global.coders.spartanapp.services.NotificationListService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;

import kotlin.Metadata;

@Metadata(d1 = "\0N\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010 \n\0\u0018\u00002\u00020\u00012\u00020\u0002B\u0005\u00a2\u0006\u0002\u0010\u0003J\b\u0010\u000e\u001a\u00020\u000fH\u0002J\u0012\u0010\u0010\u001a\u00020\u000f2\b\u0010\u0011\u001a\u0004\u0018\u00010\u0012H\u0014J\b\u0010\u0013\u001a\u00020\u000fH\u0016J\u0010\u0010\u0013\u001a\u00020\u000f2\u0006\u0010\u0014\u001a\u00020\u0015H\u0016J\u0016\u0010\u0016\u001a\u00020\u000f2\f\u0010\u0017\u001a\b\u0012\u0004\u0012\u00020\f0\u0018H\u0016R\u0010\u0010\u0004\u001a\u0004\u0018\u00010\u0005X\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u0006\u001a\u0004\u0018\u00010\u0007X\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\tX\u0082.\u00a2\u0006\u0002\n\0R\u001e\u0010\n\u001a\u0012\u0012\u0004\u0012\u00020\f0\u000bj\b\u0012\u0004\u0012\u00020\f`\rX\u0082\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u0019", d2 = {"Lcom/global/coders/spartanapp/NotificationListActivity;", "Landroid/support/v7/app/AppCompatActivity;", "Lcom/global/coders/spartanapp/serviceCallbacks/NotificationServiceCallback;", "()V", "adapter", "Lcom/global/coders/spartanapp/adapters/NotificationAdapter;", "dialog", "Landroid/app/AlertDialog;", "logger", "Lcom/global/coders/spartanapp/utilities/Logger;", "notifications", "Ljava/util/ArrayList;", "Lcom/global/coders/spartanapp/entities/Notification;", "Lkotlin/collections/ArrayList;", "callNotificationListService", "", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "onlistServiceFailure", "response", "Lcom/global/coders/spartanapp/response/ServiceResponse;", "onlistServiceSuccess", "entityList", "", "app_release"}, mv = {1, 1, 13})
public final class NotificationListActivity extends android.support.v7.app.AppCompatActivity implements com.global.coders.spartanapp.callbacks.ModelListCallback {
    private com.global.coders.spartanapp.adapters.NotificationAdapter adapter;
    private com.global.coders.spartanapp.utilities.Logger logger;
    private android.app.AlertDialog dialog;
    private final java.util.ArrayList<com.global.coders.spartanapp.models.JobNotification> notifications = new java.util.ArrayList<>();
    
    private final void callNotificationListService() {
        if (AppUtils.INSTANCE.hasConnection(this)) {
            new NotificationListService().getNotificationlist(this);
            dialog.show();
        } else {
            AppUtils.INSTANCE.showNoInternetAlert(this);
        }
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_list);
        dialog = new SpotsDialog(this, R.style.Custom);
        logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), NotificationListActivity.class);
        ((ImageView) findViewById(R.id.ivBack)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                NotificationListActivity.this.finish();
            }
        });
        adapter = new com.global.coders.spartanapp.adapters.NotificationAdapter(notifications);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        callNotificationListService();
    }
    
    @java.lang.Override()
    public void onlistServiceFailure() {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert("Server connection Error", this);
    }
    
    @java.lang.Override()
    public void onlistServiceFailure(@org.jetbrains.annotations.NotNull()
    com.global.coders.spartanapp.response.ServiceResponse response) {
        dialog.dismiss();
        AppUtils.INSTANCE.showAlert(response.getData_statusdesc(), this);
    }
    
    @java.lang.Override()
    public void onlistServiceSuccess(@org.jetbrains.annotations.NotNull()
    java.util.List<com.global.coders.spartanapp.models.JobNotification> entityList) {
        notifications.clear();
        notifications.addAll(entityList);
        adapter.notifyDataSetChanged();
        dialog.dismiss();
    }
    
    public NotificationListActivity() {
        super();
    }
}
