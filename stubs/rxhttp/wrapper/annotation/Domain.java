// Stand-in for RxHttp's rxhttp.wrapper.annotation.Domain (RxHttp is not served here): marks a
// static String field as a named domain; the generated RxHttp gets setDomainTo<Name>IfAbsent().
package rxhttp.wrapper.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Domain {
    String name();
}
