/*
 * Declares a type qualifier below both Qualifier and QualifierValue in the hierarchy. It may be
 * written only on explicit lower and upper bounds, has no elements, and is kept at run time.
 */
package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.TargetLocations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.checkerframework.framework.qual.TypeUseLocation;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @SubtypeOf({Qualifier.class, QualifierValue.class}) @TargetLocations({
	TypeUseLocation.EXPLICIT_LOWER_BOUND,
	TypeUseLocation.EXPLICIT_UPPER_BOUND
})
@interface NullableQualifiers{
}
