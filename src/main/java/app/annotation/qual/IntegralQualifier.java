package app.annotation.qual;

import org.checkerframework.framework.qual.DefaultFor;
import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.UpperBoundFor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;

/**
 * Subtype of {@link BottomQualifier}; applies to the integral types and their boxes.
 */
@SubtypeOf(BottomQualifier.class)
@UpperBoundFor(
	typeKinds = { TypeKind.BYTE, TypeKind.SHORT, TypeKind.INT, TypeKind.LONG },
	types = { Byte.class, Short.class, Integer.class, Long.class })
@DefaultFor(
	typeKinds = { TypeKind.BYTE, TypeKind.SHORT, TypeKind.INT, TypeKind.LONG },
	types = { Byte.class, Short.class, Integer.class, Long.class })
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface IntegralQualifier {}
