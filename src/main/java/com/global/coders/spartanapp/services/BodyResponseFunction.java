/*
 * Wraps a JacksonParser as a one-argument Kotlin function reference whose invoke turns raw
 * response bytes into a ServiceResponse. The name, owner and signature overrides let Kotlin
 * reflection describe it as JacksonParser.getResponse taking a byte array.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound function reference to JacksonParser.getResponse, used for successful bodies
final class BodyResponseFunction extends FunctionReference {

    /**
     * Arity 1, and the given parser becomes the bound receiver that invoke casts back.
     */
    BodyResponseFunction(JacksonParser jacksonParser) {
        super(1, jacksonParser);
    }

    public final ServiceResponse invoke(byte[] bytes) {
        return ((JacksonParser<?>) this.receiver).getResponse(bytes);
    }

    @Override
    public final String getName() {
        return "getResponse";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JacksonParser.class);
    }

    @Override
    public final String getSignature() {
        return "getResponse([B)Lcom/global/coders/spartanapp/response/ServiceResponse;";
    }
}
