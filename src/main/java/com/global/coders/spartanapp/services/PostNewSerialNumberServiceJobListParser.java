/*
 * Wraps JacksonParser.getJoblist as a one-argument Kotlin function reference so that the serial
 * number service can turn the data string of a successful response into a list of ComplaintRecord.
 * The constructor binds the parser as receiver; the reflection methods name the target, and invoke
 * passes the string to it.
 */
package com.global.coders.spartanapp.services;

import com.global.coders.spartanapp.models.ComplaintRecord;
import com.global.coders.spartanapp.response.JacksonParser;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import java.util.List;

final class PostNewSerialNumberServiceJobListParser extends FunctionReference {
    PostNewSerialNumberServiceJobListParser(JacksonParser parser) {
        // Arity 1 with the parser bound; the service passes its own field parser here, not a fresh
        // one.
        super(1, parser);
    }

    @Override
    public final String getName() {
        return "getJoblist";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(JacksonParser.class);
    }

    @Override
    public final String getSignature() {
        return "getJoblist(Ljava/lang/String;)Ljava/util/List;";
    }

    public final List<ComplaintRecord> invoke(String data) {
        // A null data string throws here instead of reaching getJoblist.
        Intrinsics.checkParameterIsNotNull(data, "p1");
        return ((JacksonParser) this.receiver).getJoblist(data);
    }
}
