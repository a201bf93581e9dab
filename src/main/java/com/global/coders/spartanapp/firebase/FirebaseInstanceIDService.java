/*
 * Handles a Firebase token refresh. The new token is logged, stored in GlobalState, handed to
 * PostPushIdService when the current user has a uid, and sent as a local broadcast with action
 * tokenReceiver and extra token. sendPushId reads the id back from GlobalState rather than taking
 * it as an argument, so the token must be stored before sendPushId runs.
 */
package com.global.coders.spartanapp.firebase;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.global.coders.spartanapp.GlobalState;
import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.services.PostPushIdService;
import com.google.firebase.iid.FirebaseInstanceId;

public final class FirebaseInstanceIDService extends com.google.firebase.iid.FirebaseInstanceIdService {
    private final com.global.coders.spartanapp.utilities.Logger logger = new com.global.coders.spartanapp.utilities.Logger(com.global.coders.spartanapp.utilities.AppConfig.INSTANCE.getAPP_NAME(), com.global.coders.spartanapp.firebase.FirebaseInstanceIDService.class);
    
    @java.lang.Override()
    public void onTokenRefresh() {
        super.onTokenRefresh();
        // String.valueOf turns a null token into the text "null", which is then stored, sent and
        // broadcast like any real token.
        String token = String.valueOf(FirebaseInstanceId.getInstance().getToken());
        logger.e("Refreshed Token=" + token);
        // Stored first because sendPushId reads the push id from GlobalState.
        GlobalState.Companion.setFirebasePushId(token);
        sendPushId();
        Intent intent = new Intent("tokenReceiver");
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(this);
        intent.putExtra("token", token);
        broadcastManager.sendBroadcast(intent);
    }
    
    public final void sendPushId() {
        ComplaintDetail user = GlobalState.Companion.getUser();
        logger.e("uid=" + (user != null ? user.getUid() : null));
        ComplaintDetail currentUser = GlobalState.Companion.getUser();
        // The push id is only sent once a user is logged in
        if ((currentUser != null ? currentUser.getUid() : null) != null) {
            String firebasePushId = GlobalState.Companion.getFirebasePushId();
            new PostPushIdService().postPushId(firebasePushId);
        }
    }
    
    public FirebaseInstanceIDService() {
        super();
    }
}
