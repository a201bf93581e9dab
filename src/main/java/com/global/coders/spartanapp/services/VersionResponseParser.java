/*
 * Adapts JacksonParser.getResponse into a one-argument Kotlin function reference whose receiver is
 * the parser passed to the constructor. AppVersionUpdate calls invoke to turn the version reply's
 * bytes into a ServiceResponse.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Function reference to {@link JacksonParser#getResponse(byte[])} on a bound parser.
 */
final class VersionResponseParser extends FunctionReference {
    VersionResponseParser(JacksonParser parser) {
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
        // Unlike ComplaintResponseParser, no null check runs first, so a null array goes straight
        // to getResponse.
        return ((JacksonParser)this.receiver).getResponse(bytes);
    }
}
