/*
 * Groups a list of child nodes under one expandable node for a node-tree adapter, and exposes a
 * tag taken from its first child.
 */
package com.welnevia.sticker.bean;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;

public class DoingSet extends BaseExpandNode {

    List<BaseNode> children = new ArrayList<>();

    public DoingSet(List<BaseNode> children){
        this.children = children;
    }

    public String getTag(){
        if(children==null){
            return "none";
        }
        if(children.size()<=0){
            return "none";
        }
        // Requires the first child to be a PhotoSticker, or the cast throws. A null or empty list
        // already returned "none" above.
        PhotoSticker sticker = (PhotoSticker) children.get(0);
        return sticker.getTag();
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return children;
    }
}
