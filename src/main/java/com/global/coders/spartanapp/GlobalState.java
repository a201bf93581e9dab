package com.global.coders.spartanapp;

import android.support.multidex.MultiDex;

import com.crashlytics.android.Crashlytics;
import com.global.coders.spartanapp.utilities.AppConfig;
import com.global.coders.spartanapp.utilities.Logger;

import io.fabric.sdk.android.Fabric;


public final class GlobalState extends android.support.multidex.MultiDexApplication {
    private static com.global.coders.spartanapp.GlobalState mInstance;
    private static com.global.coders.spartanapp.utilities.Logger logger;
    private static java.util.ArrayList<com.global.coders.spartanapp.models.ComplaintInfo> natures = new java.util.ArrayList<>();
    public static java.util.ArrayList<com.global.coders.spartanapp.models.ComplaintRecord> complaints = new java.util.ArrayList<>();
    private static java.util.ArrayList<com.global.coders.spartanapp.models.ZoneInfo> zones = new java.util.ArrayList<>();
    private static java.lang.String firebasePushId = "";
    private static com.global.coders.spartanapp.models.RegistrationForm registerCustomer;
    public static com.global.coders.spartanapp.models.ComplaintDetail user;
    public static java.lang.String uid;
    public static final com.global.coders.spartanapp.GlobalState.GlobalStateAccessor Companion = new com.global.coders.spartanapp.GlobalState.GlobalStateAccessor();
    
    @java.lang.Override()
    public void onCreate() {
        super.onCreate();
        GlobalState.logger = new Logger(AppConfig.INSTANCE.getAPP_NAME(), GlobalState.class);
        mInstance = this;
        GlobalState.logger.e("inside global state");
        MultiDex.install(this);
        Fabric.with(this, new Crashlytics());
    }
    
    public GlobalState() {
        super();
    }
    
    public static final class GlobalStateAccessor {
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.ArrayList<com.global.coders.spartanapp.models.ComplaintInfo> getNatures() {
            return GlobalState.natures;
        }
        
        public final void setNatures(@org.jetbrains.annotations.NotNull()
        java.util.ArrayList<com.global.coders.spartanapp.models.ComplaintInfo> natures) {
            GlobalState.natures = natures;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.ArrayList<com.global.coders.spartanapp.models.ComplaintRecord> getComplaints() {
            return GlobalState.complaints;
        }
        
        public final void setComplaints(@org.jetbrains.annotations.NotNull()
        java.util.ArrayList<com.global.coders.spartanapp.models.ComplaintRecord> complaints) {
            GlobalState.complaints = complaints;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.util.ArrayList<com.global.coders.spartanapp.models.ZoneInfo> getZones() {
            return GlobalState.zones;
        }
        
        public final void setZones(@org.jetbrains.annotations.NotNull()
        java.util.ArrayList<com.global.coders.spartanapp.models.ZoneInfo> zones) {
            GlobalState.zones = zones;
        }
        
        @org.jetbrains.annotations.NotNull()
        public final java.lang.String getFirebasePushId() {
            return GlobalState.firebasePushId;
        }
        
        public final void setFirebasePushId(@org.jetbrains.annotations.NotNull()
        java.lang.String firebasePushId) {
            GlobalState.firebasePushId = firebasePushId;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final com.global.coders.spartanapp.models.RegistrationForm getRegisterCustomer() {
            return GlobalState.registerCustomer;
        }
        
        public final void setRegisterCustomer(@org.jetbrains.annotations.Nullable()
        com.global.coders.spartanapp.models.RegistrationForm registerCustomer) {
            GlobalState.registerCustomer = registerCustomer;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final com.global.coders.spartanapp.models.ComplaintDetail getUser() {
            return GlobalState.user;
        }
        
        public final void setUser(@org.jetbrains.annotations.Nullable()
        com.global.coders.spartanapp.models.ComplaintDetail user) {
            GlobalState.user = user;
        }
        
        @org.jetbrains.annotations.Nullable()
        public final java.lang.String getUid() {
            return GlobalState.uid;
        }
        
        public final void setUid(@org.jetbrains.annotations.Nullable()
        java.lang.String uid) {
            GlobalState.uid = uid;
        }
        
        private GlobalStateAccessor() {
            super();
        }
    }
}
