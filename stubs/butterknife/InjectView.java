/*
 * Stand-in for ButterKnife 6/7's @InjectView (butterknife.InjectView), which no registry serves beside the
 * ButterKnife 10 that the app uses (the old jar would replace its butterknife.ButterKnife). Marks a field
 * bound to the view with the given id; the binding itself is done by the class's $$ViewInjector through
 * butterknife.internal.Finder.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface InjectView {
    int value();
}
