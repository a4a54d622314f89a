package com.welnevia.sticker.bean;

import annotation.Nullable;

import java.util.List;

import tree.TreeNode;

/**
 * Tree node holding a title and child list; both can be null.
 */
public class FirstNode extends TreeNode {

    private List<TreeNode> childNode = null;

    private String title =null;

    public FirstNode(List<TreeNode> child,String title){
        this.childNode=child;
        this.title = title;
    }

    @Nullable
    @Override
    public List<TreeNode> getChildNode() {
        return childNode;
    }

    public String getTitle() {
        return title;
    }
}
