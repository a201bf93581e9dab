/*
 * Adapts a JacksonParser into a bound one-argument Kotlin function reference. invoke hands an
 * error body's raw bytes to the parser's getResponse and returns the ServiceResponse it builds,
 * while the overrides report the target's name, owning class and JVM descriptor.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound function reference to JacksonParser.getResponse, used for error bodies
final class ErrorResponseFunction extends FunctionReference {

    ErrorResponseFunction(JacksonParser jacksonParser) {
        super(1, jacksonParser);
    }

    /**
     * Casting the receiver back works because the constructor stores the given JacksonParser
     * there.
     */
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
