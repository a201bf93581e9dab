/*
 * Wraps JacksonParser.getSerialResponse as a Kotlin function reference bound to one parser
 * instance, so callers can turn raw response bytes into a ModelResponse through invoke. The name,
 * owner and signature overrides only describe that target for Kotlin reflection, while invoke
 * makes the actual call on the bound receiver.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.models.ModelResponse;
import com.global.coders.spartanapp.response.JacksonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KDeclarationContainer;

// Function reference to JacksonParser.getSerialResponse bound to the given parser
final class SerialResponseFunction extends FunctionReference {
    SerialResponseFunction(JacksonParser parser) {
        // Arity 1 matches the single byte-array parameter, and the parser becomes the receiver
        // that invoke casts back.
        super(1, parser);
    }

    @Override
    public final String getName() {
        return "getSerialResponse";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JacksonParser.class);
    }

    @Override
    public final String getSignature() {
        return "getSerialResponse([B)Lcom/global/coders/spartanapp/models/ModelResponse;";
    }

    public final ModelResponse invoke(byte[] bytes) {
        return ((JacksonParser)this.receiver).getSerialResponse(bytes);
    }
}
