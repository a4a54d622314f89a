/*
 * Holds a title and a list of child nodes for a node-tree adapter. Both are set only by the
 * constructor, and the child list may be null.
 */
package com.welnevia.sticker.bean;

import androidx.annotation.Nullable;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;

public class FirstNode extends BaseNode {

    private List<BaseNode> childNode = null;

    private String title =null;

    public FirstNode(List<BaseNode> child,String title){
        this.childNode=child;
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returns the list the constructor received, not a copy.
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}
