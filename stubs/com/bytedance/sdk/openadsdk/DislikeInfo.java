// Stand-in for the outside ByteDance (Pangle) ad SDK, which no package registry serves.
// Ads are not rebuilt here: nothing is fetched or sent.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;
    private final PersonalizationPrompt personalizationPrompt;

    DislikeInfo(List<FilterWord> filterWords, PersonalizationPrompt personalizationPrompt) {
        this.filterWords = filterWords;
        this.personalizationPrompt = personalizationPrompt;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    /** May be null. */
    public PersonalizationPrompt getPersonalizationPrompt() {
        return personalizationPrompt;
    }
}
