/*
 * Declares an unconditional Checker Framework postcondition on methods and constructors. After the
 * call, each expression in value carries Qualifier, whose value argument comes from methods.
 */
package app.annotations;

import org.checkerframework.framework.qual.PostconditionAnnotation;
import org.checkerframework.framework.qual.QualifierArgument;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @PostconditionAnnotation(qualifier = Qualifier.class) @interface MethodQualifier {
	String[] value();
	
	@QualifierArgument("value") public String[] methods();
}
