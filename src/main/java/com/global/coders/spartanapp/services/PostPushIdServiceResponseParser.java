/*
 * Wraps JacksonParser.getResponse as a one-argument Kotlin function reference so the push id
 * service can parse the bytes of a 200 body into a ServiceResponse. The parser passed in is bound
 * as receiver; getName, getOwner and getSignature describe the target, and invoke delegates to it.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PostPushIdServiceResponseParser extends FunctionReference {
    PostPushIdServiceResponseParser(JacksonParser parser) {
        // Arity 1 with the parser bound; the service passes a fresh JacksonParser for each
        // response.
        super(1, parser);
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

    public final ServiceResponse invoke(byte[] bytes) {
        // A null array throws here instead of reaching getResponse.
        Intrinsics.checkParameterIsNotNull(bytes, "p1");
        return ((JacksonParser) this.receiver).getResponse(bytes);
    }
}
