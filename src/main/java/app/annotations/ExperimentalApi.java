package app.annotations;

import meta.DocumentedMarker;
import meta.RetainedIn;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.KBBKzjBKJ_2;
import kotlin.SinceKotlin;

/**
 * CLASS retention keeps the marker in bytecode but hides it from runtime reflection.
 */
@RetainedIn(meta.RetentionKind.BINARY)
@DocumentedMarker
@Documented
@Retention(RetentionPolicy.CLASS)
@KBBKzjBKJ_2(
   level = KBBKzjBKJ_2.KkJj6b_2.WARNING
)
@SinceKotlin(
   version = "1.4"
)
public @interface ExperimentalApi {
}
