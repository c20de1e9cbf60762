package app.annotation.qual;

import org.checkerframework.framework.qual.QualifierForLiterals;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.LiteralKind;

/**
 * Qualifier of int, long and char literals; subtype of {@link CharLiteralQualifier}
 * and {@link IntegralQualifier}.
 */
@QualifierForLiterals(value = { LiteralKind.INT, LiteralKind.LONG, LiteralKind.CHAR })
@SubtypeOf(value = { CharLiteralQualifier.class, IntegralQualifier.class })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ ElementType.TYPE_USE, ElementType.TYPE_PARAMETER })
public @interface IntegralCharLiteralQualifier {}
