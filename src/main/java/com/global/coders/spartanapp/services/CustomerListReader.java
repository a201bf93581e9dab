/*
 * Binds a JacksonParser as the receiver of a one-argument Kotlin callable reference. invoke passes
 * the data string taken from a ServiceResponse to getCustomerlist and returns the resulting list
 * of ComplaintDetail, while the overrides name that target for Kotlin reflection.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.models.ComplaintDetail;
import com.global.coders.spartanapp.response.JacksonParser;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

// Function reference to JacksonParser.getCustomerlist.
final class CustomerListReader extends FunctionReference {
   CustomerListReader(JacksonParser parser) {
      super(1, parser);
   }

   @Override
   public final String getName() {
      return "getCustomerlist";
   }

   @Override
   public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(JacksonParser.class);
   }

   @Override
   public final String getSignature() {
      // Descriptor for the target: one String in, a java.util.List out.
      return "getCustomerlist(Ljava/lang/String;)Ljava/util/List;";
   }

   public final List<ComplaintDetail> invoke(String data) {
      return ((JacksonParser)this.receiver).getCustomerlist(data);
   }
}
