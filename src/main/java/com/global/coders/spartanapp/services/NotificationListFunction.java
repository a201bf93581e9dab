/*
 * Turns JacksonParser.getNotificationlist into a bound one-argument Kotlin function reference.
 * invoke gives the parser a JSON string, which NotificationListService takes from a
 * ServiceResponse's data field, and returns the JobNotification list it produces. The overrides
 * name the method, its owner and a String-to-List descriptor.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.models.JobNotification;
import com.global.coders.spartanapp.response.JacksonParser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound function reference to JacksonParser.getNotificationlist
final class NotificationListFunction extends FunctionReference {

    NotificationListFunction(JacksonParser jacksonParser) {
        // Arity 1, with the parser bound as the receiver.
        super(1, jacksonParser);
    }

    public final List<JobNotification> invoke(String data) {
        return ((JacksonParser<?>) this.receiver).getNotificationlist(data);
    }

    @Override
    public final String getName() {
        return "getNotificationlist";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JacksonParser.class);
    }

    @Override
    public final String getSignature() {
        return "getNotificationlist(Ljava/lang/String;)Ljava/util/List;";
    }
}
