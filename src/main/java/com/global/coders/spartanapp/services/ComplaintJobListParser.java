/*
 * Wraps a JacksonParser as a one-argument Kotlin function reference that turns the data string of
 * a successful ServiceResponse into a list of ComplaintRecord. ComplaintListService builds one per
 * successful reply.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.response.JacksonParser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Bound reference to JacksonParser.getJoblist.
final class ComplaintJobListParser extends FunctionReference
{
  ComplaintJobListParser(JacksonParser parser)
  {
    // Arity 1 matches the single String argument. The parser is kept as the receiver that invoke
    // casts back.
    super(1, parser);
  }
  
  public final String getName()
  {
    return "getJoblist";
  }
  
  public final KDeclarationContainer getOwner()
  {
    return Reflection.getOrCreateKotlinClass(JacksonParser.class);
  }
  
  public final String getSignature()
  {
    // The name and descriptor describe the getJoblist method that invoke calls, so they must stay
    // in step with it.
    return "getJoblist(Ljava/lang/String;)Ljava/util/List;";
  }
  
  public final List<ComplaintRecord> invoke(String data)
  {
    Intrinsics.checkParameterIsNotNull(data, "p1");
    return ((JacksonParser)receiver).getJoblist(data);
  }
}
