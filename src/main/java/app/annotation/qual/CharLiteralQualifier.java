package app.annotation.qual;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.UpperBoundFor;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeKind;

/**
 * Subtype of {@link BottomQualifier}; applies to {@code char} and {@link Character}.
 */
@SubtypeOf(BottomQualifier.class)
@UpperBoundFor(typeKinds = TypeKind.CHAR, types = Character.class)
@org.checkerframework.framework.qual.DefaultFor(typeKinds = TypeKind.CHAR, types = Character.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface CharLiteralQualifier {}
