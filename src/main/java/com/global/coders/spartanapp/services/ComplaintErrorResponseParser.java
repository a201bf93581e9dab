/*
 * Wraps a JacksonParser as a one-argument Kotlin function reference whose invoke turns raw bytes
 * into a ServiceResponse. ComplaintListService builds one for each non-200 reply and applies it to
 * that reply's error body.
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
final class ComplaintErrorResponseParser extends FunctionReference
{
  ComplaintErrorResponseParser(JacksonParser parser)
  {
    // Arity 1 matches the single byte-array argument. The parser becomes the bound receiver, which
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
    // A null array throws here at once, before the parser is reached.
    Intrinsics.checkParameterIsNotNull(bytes, "p1");
    return ((JacksonParser)receiver).getResponse(bytes);
  }
}
