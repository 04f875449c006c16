// Stand-in for RxHttp's rxhttp.wrapper.annotation.DefaultDomain (RxHttp is not served here): marks
// the static String field whose value prefixes every relative URL that has no other domain.
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface DefaultDomain {
}
