/*
 * Presents JacksonParser.getResponse as a bound Kotlin function reference for the OTP request.
 * invoke feeds raw reply bytes to the bound parser and returns its ServiceResponse, and the name,
 * owner and descriptor overrides let Kotlin reflection identify the target method.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound function reference to JacksonParser.getResponse, used for OTP responses
final class OtpResponseFunction extends FunctionReference {

    OtpResponseFunction(JacksonParser jacksonParser) {
        // Arity 1, with the parser bound as the receiver.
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
