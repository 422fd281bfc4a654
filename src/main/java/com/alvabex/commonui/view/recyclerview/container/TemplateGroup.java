package com.alvabex.commonui.view.recyclerview.container;

import androidx.recyclerview.widget.RecyclerView;

import com.alvabex.commonui.view.recyclerview.multitype.BaseTemplate;

import java.util.List;

/**
 * Templates registered together with the context they share.
 */
public class TemplateGroup {
    private final List<BaseTemplate<?, RecyclerView.ViewHolder>> templates;
    private final ITemplateContext templateContext;

    public TemplateGroup(List<BaseTemplate<?, RecyclerView.ViewHolder>> templates, ITemplateContext templateContext) {
        this.templates = templates;
        this.templateContext = templateContext;
    }

    public List<BaseTemplate<?, RecyclerView.ViewHolder>> getTemplates() {
        return templates;
    }

    /** The context for the template of the given view type. */
    public ITemplateContext getTemplateContext(int viewType) {
        return templateContext;
    }
}
