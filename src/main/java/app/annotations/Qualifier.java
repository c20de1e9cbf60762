/*
 * Declares the top of the qualifier hierarchy, with no supertypes. It is the default qualifier for
 * types left unannotated, and its value strings default to an empty array.
 */
package app.annotations;

import org.checkerframework.framework.qual.SubtypeOf;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @DefaultQualifierInHierarchy @SubtypeOf({}) @interface Qualifier {
	String[] value() default {};
}
