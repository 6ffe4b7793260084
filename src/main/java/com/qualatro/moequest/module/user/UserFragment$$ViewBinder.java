/*
 * Binds UserFragment's eleven view fields to views found by id in the given source, and clears
 * them again on unbind. Each field is located with findRequiredView, then cast to the field's
 * type. If the id is absent, the lookup fails and reports the quoted field description.
 */
package com.qualatro.moequest.module.user;

import butterknife.ButterKnife;

import com.msc.light.R;

public class UserFragment$$ViewBinder<T extends UserFragment> implements ButterKnife.ViewBinder<T> {


    /**
     * Assigns the fields directly, so they must stay non-private in UserFragment. A view id
     * missing from the layout makes findRequiredView fail with the quoted field name.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

        // Each field's type must match the view type declared in the layout, or binding fails.
        target.mHeaderImg = finder.castView(finder.findRequiredView(source, R.id.iv_head, "field 'mHeaderImg'"), R.id.iv_head, "field 'mHeaderImg'");
        target.mNameTv = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mNameTv'"), R.id.tv_name, "field 'mNameTv'");
        target.feedRl = finder.castView(finder.findRequiredView(source, R.id.relative_feed, "field 'feedRl'"), R.id.relative_feed, "field 'feedRl'");
        target.collectRl = finder.castView(finder.findRequiredView(source, R.id.relative_collect, "field 'collectRl'"), R.id.relative_collect, "field 'collectRl'");
        target.messageRl = finder.castView(finder.findRequiredView(source, R.id.relative_message, "field 'messageRl'"), R.id.relative_message, "field 'messageRl'");
        target.feedbackRl = finder.castView(finder.findRequiredView(source, R.id.relative_feedback, "field 'feedbackRl'"), R.id.relative_feedback, "field 'feedbackRl'");
        target.contactRl = finder.castView(finder.findRequiredView(source, R.id.relative_contact, "field 'contactRl'"), R.id.relative_contact, "field 'contactRl'");
        target.settingRl = finder.castView(finder.findRequiredView(source, R.id.relative_setting, "field 'settingRl'"), R.id.relative_setting, "field 'settingRl'");
        target.relativezc = finder.castView(finder.findRequiredView(source, R.id.relative_zc, "field 'relativezc'"), R.id.relative_zc, "field 'relativezc'");
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.tool_title_tv, "field 'titleTv'"), R.id.tool_title_tv, "field 'titleTv'");
        target.mExpressContainer = finder.castView(finder.findRequiredView(source, R.id.banner_container, "field 'mExpressContainer'"), R.id.banner_container, "field 'mExpressContainer'");
    }

    /**
     * Nulls every field bound above, so the fragment keeps no view references after unbinding. Any
     * field added to bind() needs a matching null assignment here.
     */
    @Override public void unbind(T target) {
        target.mHeaderImg = null;
        target.mNameTv = null;
        target.feedRl = null;
        target.collectRl = null;
        target.messageRl = null;
        target.feedbackRl = null;
        target.contactRl = null;
        target.settingRl = null;
        target.relativezc = null;
        target.titleTv = null;
        target.mExpressContainer = null;
    }
}
