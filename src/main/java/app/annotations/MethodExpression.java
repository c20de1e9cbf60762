/*
 * Defines a repeatable runtime annotation for methods and constructors that the Checker Framework
 * reads as a conditional postcondition in the Qualifier hierarchy. When the call returns the value
 * given by result, each listed expression is taken to carry Qualifier. The annotation is inherited
 * by overriding methods, and MethodExpressions holds repeated uses.
 */
package app.annotations;

import org.checkerframework.framework.qual.ConditionalPostconditionAnnotation;
import org.checkerframework.framework.qual.InheritedAnnotation;
import org.checkerframework.framework.qual.QualifierArgument;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Repeatable(MethodExpression.MethodExpressions.class)
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
public @ConditionalPostconditionAnnotation(qualifier = Qualifier.class) @InheritedAnnotation @interface MethodExpression {
	String[] expression();
	
	// Becomes the value argument of the Qualifier that the checker applies to each expression.
	@QualifierArgument("value") String[] methods();
	
	boolean result();
	
	@Documented
	@Retention(RetentionPolicy.RUNTIME)
	@Target({ElementType.METHOD, ElementType.CONSTRUCTOR})
	public @ConditionalPostconditionAnnotation(qualifier = Qualifier.class) @InheritedAnnotation @interface MethodExpressions{
		MethodExpression[] value();
	}
	
}
