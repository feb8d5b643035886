/*
 * Interface with a single no-argument, no-result method, createNobleShouting.
 */
package com.yy.live.module.noble;

public interface IActionBehavior {
    void createNobleShouting();
}
