/*
 * Wraps JacksonParser.getResponse as a one-argument Kotlin function reference bound to the parser
 * passed to the constructor. getOwner, getName and getSignature describe that target for Kotlin
 * reflection, and invoke passes the byte array to the bound parser. ComplaintService uses it to
 * turn a reply body into a ServiceResponse.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to {@link JacksonParser#getResponse(byte[])} on a bound parser.
 */
final class ComplaintResponseParser extends FunctionReference {
    ComplaintResponseParser(JacksonParser parser) {
        super(1, parser);
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JacksonParser.class);
    }

    @Override
    public final String getName() {
        return "getResponse";
    }

    @Override
    public final String getSignature() {
        return "getResponse([B)Lcom/global/coders/spartanapp/response/ServiceResponse;";
    }

    public final ServiceResponse invoke(byte[] bytes) {
        // A null array is rejected here with an exception instead of reaching the parser.
        Intrinsics.checkParameterIsNotNull(bytes, "p1");
        return ((JacksonParser)this.receiver).getResponse(bytes);
    }
}
