/*
 * Injectable class with no members; Dagger creates it through the @Inject constructor.
 */
package com.elsanor.mobifitnessdemo.domain.model.preferences;

import javax.inject.Inject;

public class ClubPrefs {
    @Inject
    public ClubPrefs() {
    }
}
