/*
 * Turns the error-body bytes of a failed issue-list call into a ServiceResponse. It does this by
 * binding a JacksonParser as receiver of a one-argument Kotlin callable reference whose invoke
 * calls getResponse, with the overrides naming that target for Kotlin reflection.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.response.JacksonParser;
import com.global.coders.spartanapp.response.ServiceResponse;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to JacksonParser.getResponse, used for error bodies.
final class IssueErrorResponseReader extends FunctionReference {
   IssueErrorResponseReader(JacksonParser parser) {
      // Arity 1, with the parser stored as the receiver that invoke casts back to JacksonParser.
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
      // Descriptor: a byte array in, a ServiceResponse out.
      return "getResponse([B)Lcom/global/coders/spartanapp/response/ServiceResponse;";
   }

   public final ServiceResponse invoke(byte[] bytes) {
      return ((JacksonParser)this.receiver).getResponse(bytes);
   }
}
