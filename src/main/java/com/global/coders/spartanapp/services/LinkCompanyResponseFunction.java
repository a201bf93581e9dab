/*
 * Exposes JacksonParser.getLinkComapanyResponse as a bound Kotlin function reference. invoke
 * passes raw body bytes to the bound parser and returns the DataResponse it yields, and the
 * metadata overrides give Kotlin reflection the method name, owner class and a
 * byte-array-to-DataResponse descriptor.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.models.DataResponse;
import com.global.coders.spartanapp.response.JacksonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound function reference to JacksonParser.getLinkComapanyResponse
final class LinkCompanyResponseFunction extends FunctionReference {

    LinkCompanyResponseFunction(JacksonParser jacksonParser) {
        // Arity 1; the parser is the receiver that invoke uses.
        super(1, jacksonParser);
    }

    public final DataResponse invoke(byte[] bytes) {
        return ((JacksonParser<?>) this.receiver).getLinkComapanyResponse(bytes);
    }

    @Override
    public final String getName() {
        return "getLinkComapanyResponse";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JacksonParser.class);
    }

    @Override
    public final String getSignature() {
        return "getLinkComapanyResponse([B)Lcom/global/coders/spartanapp/models/DataResponse;";
    }
}
