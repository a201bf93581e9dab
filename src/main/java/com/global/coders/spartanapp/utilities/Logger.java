/*
 * Wraps android.util.Log, tagging every line with an application name and prefixing it with the
 * simple name of the owning class. With no level set, d, i and e always print. After setLogLevel,
 * a message prints only when its level is at or above the set one, in the enum's DEBUG, INFO,
 * ERROR order. logError and logDebug forward to e and d.
 */
package com.global.coders.spartanapp.utilities;

import android.util.Log;

public final class Logger {

   private String applicationName = "";
   private Class<?> curClass;
   private String className = "";
   private LogLevel curLogLevel;

   public final void d(String message) {
   if (this.curLogLevel == null) {
      this.showDebugLog(message);
   } else {
      this.showDefaultLog(message, LogLevel.DEBUG);
   }

}

   private final void showDefaultLog(String message, LogLevel messageLevel) {
      LogLevel level = this.curLogLevel;
      // Enum compareTo uses declaration order: with level INFO, a DEBUG message gives -1 and is
      // dropped, while INFO (0) and ERROR (1) print.
      if (level != null && messageLevel.compareTo(level) >= 0) {
         switch(messageLevel) {
         case DEBUG:
            this.showDebugLog(message);
            break;
         case INFO:
            this.showInfoLog(message);
            break;
         case ERROR:
            this.showErrorLog(message);
         }

      }
   }

   public final void i(String message) {
      if (this.curLogLevel == null) {
         this.showInfoLog(message);
      } else {
         this.showDefaultLog(message, LogLevel.INFO);
      }

   }

   public final void e(String message) {
      if (this.curLogLevel == null) {
         this.showErrorLog(message);
      } else {
         this.showDefaultLog(message, LogLevel.ERROR);
      }

   }

   public final void logError(String message) {
      this.e(message);
   }

   public final void logDebug(String message) {
      this.d(message);
   }

   /**
    * Passing null restores the print-everything behaviour.
    */
   public final void setLogLevel(LogLevel log_level) {
      this.curLogLevel = log_level;
   }

   public final void showDebugLog(String message) {
      Log.d(this.applicationName, this.className + " : " + message);
   }

   public final void showErrorLog(String message) {
      Log.e(this.applicationName, this.className + " : " + message);
    }
    public final void showInfoLog(String message) {
        Log.i(this.applicationName, this.className + " : " + message);
    }

    public enum LogLevel {
        DEBUG,
        INFO,
        ERROR
    }

    private Logger() {
        this.applicationName = "";
        this.className = "";
    }

    public Logger(String application, Class<?> curClass) {
        this.applicationName = "";
        this.className = "";
        // Calling toString here throws NullPointerException if application is null.
        this.applicationName = application.toString();
        this.curClass = curClass;
        this.className = curClass.getSimpleName();
    }
}
