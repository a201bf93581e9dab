package com.global.coders.spartanapp;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.global.coders.spartanapp.services.NotificationListService;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.AppUtils;
import com.global.coders.spartanapp.utilities.Logger;

import dmax.dialog.SpotsDialog;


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
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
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
