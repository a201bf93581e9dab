/*
 * Wraps AppUtils.showAlert as a two-argument function object bound to one AppUtils receiver, so
 * the alert can be passed as a Function2 or called directly. The generic invoke casts its
 * arguments to String and Context, forwards them to the typed invoke and returns Unit.
 */
package com.global.coders.spartanapp;

import android.content.Context;

import com.global.coders.spartanapp.utilities.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class AlertFunction extends FunctionReference implements Function2 {
    AlertFunction(AppUtils appUtils) {
        super(2, appUtils);
    }

    @Override
    public final String getName() {
        return "showAlert";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AppUtils.class);
    }

    @Override
    public final String getSignature() {
        // JVM descriptor of the wrapped method: a String and a Context in, void out.
        return "showAlert(Ljava/lang/String;Landroid/content/Context;)V";
    }

    @Override
    public Object invoke(Object message, Object context) {
        // A ClassCastException is thrown here if the arguments are not a String and a Context.
        this.invoke((String)message, (Context)context);
        return Unit.INSTANCE;
    }

    public final void invoke(String message, Context context) {
        ((AppUtils)this.receiver).showAlert(message, context);
    }
}
