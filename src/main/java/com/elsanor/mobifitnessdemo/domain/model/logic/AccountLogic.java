/*
 * Empty class with an @Inject constructor, so Dagger can create it without a module.
 */
package com.elsanor.mobifitnessdemo.domain.model.logic;

import javax.inject.Inject;

public class AccountLogic {
    @Inject
    public AccountLogic() {
    }
}
