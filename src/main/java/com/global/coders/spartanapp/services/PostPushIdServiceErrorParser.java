/*
 * Wraps JacksonParser.getResponse as a one-argument Kotlin function reference so the push id
 * service can parse an error body's bytes into a ServiceResponse. The constructor binds the parser
 * as receiver; the reflection methods name the target for Kotlin, and invoke forwards the bytes.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PostPushIdServiceErrorParser extends FunctionReference {
    PostPushIdServiceErrorParser(JacksonParser parser) {
        // Arity 1 with the parser as receiver; invoke casts the receiver back to JacksonParser.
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
        // A null array throws here, before it reaches the parser.
        Intrinsics.checkParameterIsNotNull(bytes, "p1");
        return ((JacksonParser) this.receiver).getResponse(bytes);
    }
}
