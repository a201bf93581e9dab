/*
 * Wraps a JacksonParser as a one-argument Kotlin function reference whose invoke decodes raw bytes
 * into a ServiceResponse. ForgotPasswordApi builds one for each reply.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to JacksonParser.getResponse.
final class ForgotPasswordResponseParser extends FunctionReference
{
  ForgotPasswordResponseParser(JacksonParser parser)
  {
    // Arity 1 matches the single byte-array argument. The parser is held as the receiver that
    // invoke casts back to JacksonParser.
    super(1, parser);
  }
  
  public final String getName()
  {
    return "getResponse";
  }
  
  public final KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(JacksonParser.class);
  }
  
  public final String getSignature()
  {
    return "getResponse([B)Lcom/global/coders/spartanapp/response/ServiceResponse;";
  }
  
  public final ServiceResponse invoke(byte[] bytes)
  {
    // A null array throws here at once, before decoding starts.
    Intrinsics.checkParameterIsNotNull(bytes, "p1");
    return ((JacksonParser)receiver).getResponse(bytes);
  }
}
