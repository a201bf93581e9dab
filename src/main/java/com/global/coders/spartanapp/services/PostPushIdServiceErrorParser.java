package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function object that passes a byte array to JacksonParser.getResponse on the given parser. It
 * parses the error body of non-200 push id responses.
 */
final class PostPushIdServiceErrorParser extends FunctionReference {
    PostPushIdServiceErrorParser(JacksonParser p1) {
        super(1, p1);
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

    public final ServiceResponse invoke(byte[] p1) {
        // Null bytes throw here rather than inside the parser.
        Intrinsics.checkParameterIsNotNull(p1, "p1");
        return ((JacksonParser) this.receiver).getResponse(p1);
    }
}
