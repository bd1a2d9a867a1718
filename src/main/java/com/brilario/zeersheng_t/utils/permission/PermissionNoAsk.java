/*
 * Declares a method annotation that carries one int value and is kept at runtime, so it can be
 * read through reflection.
 */
package com.brilario.zeersheng_t.utils.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 不再询问
 */

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface PermissionNoAsk {
    int value();
}
