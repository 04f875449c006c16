/*
 * Marks code that callers must opt into, with a warning rather than an error at each use; the
 * marker is kept in class files but is not visible at runtime.
 */
package app.annotations;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.MustBeDocumented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.RequiresOptIn;
import kotlin.SinceKotlin;

/**
 * Retention is set for both Kotlin and Java so that each compiler stores the marker in bytecode.
 */
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@RequiresOptIn(
   level = RequiresOptIn.Level.WARNING
)
@SinceKotlin(
   version = "1.4"
)
public @interface ExperimentalApi {
}
