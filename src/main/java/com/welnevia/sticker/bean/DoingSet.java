package com.welnevia.sticker.bean;

import annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import tree.GroupNode;
import tree.TreeNode;

public class DoingSet extends GroupNode {

    List<TreeNode> childrend = new ArrayList<>();

    public DoingSet(List<TreeNode> children){
        this.childrend = children;
    }

    /**
     * Returns "none" for a null or empty list; otherwise the first child's tag, which requires
     * that child to be a PhotoSticker or the cast throws.
     */
    public String getTag(){
        if(childrend==null){
            return "none";
        }
        if(childrend.size()<=0){
            return "none";
        }
        PhotoSticker sticker = (PhotoSticker) childrend.get(0);
        return sticker.getTag();
    }

    @Nullable
    @Override
    public List<TreeNode> getChildNode() {
        return childrend;
    }
}
