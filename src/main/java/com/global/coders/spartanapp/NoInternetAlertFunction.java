/*
 * Wraps AppUtils.showNoInternetAlert as a one-argument function object bound to one AppUtils
 * receiver, so it can be passed as a Function1 or called directly. The generic invoke casts its
 * argument to Activity, forwards it to the typed invoke and returns Unit.
 */
package com.global.coders.spartanapp;

import android.app.Activity;

import com.global.coders.spartanapp.utilities.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class NoInternetAlertFunction extends FunctionReference implements Function1 {
    NoInternetAlertFunction(AppUtils appUtils) {
        super(1, appUtils);
    }

    @Override
    public final String getName() {
        return "showNoInternetAlert";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppUtils.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the wrapped method: one Activity in, void out.
        return "showNoInternetAlert(Landroid/app/Activity;)V";
    }

    @Override
    public Object invoke(Object activity) {
        // A ClassCastException is thrown here if the argument is not an Activity.
        this.invoke((Activity)activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        ((AppUtils)this.receiver).showNoInternetAlert(activity);
    }
}
