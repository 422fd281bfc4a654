/*
 * Holds five mutable button-transition and show-time settings with value equality. equals and
 * hashCode both cover every field, so two instances with equal values compare equal and hash
 * alike. Changing a field after an instance is placed in a hash-based collection changes its hash.
 */
package com.alvabex.ad.model.buttontrans

class ButtonTransModel {
        var transTime = 0
        var transColor: String? = null
        var transType = 0
        var cardShowTime = 0
        var layerShowTime = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ButtonTransModel) return false
            if (transTime != other.transTime) return false
            if (transColor != other.transColor) return false
            if (transType != other.transType) return false
            if (cardShowTime != other.cardShowTime) return false
            if (layerShowTime != other.layerShowTime) return false
            return true
        }

        override fun hashCode(): Int {
            var result = transTime
            // A null color contributes 0, so it hashes alike in every instance that has no color.
            result = 31 * result + (transColor?.hashCode() ?: 0)
            result = 31 * result + transType
            result = 31 * result + cardShowTime
            result = 31 * result + layerShowTime
            return result
        }

        override fun toString(): String {
            // Each label is joined straight to its value, and only the first pair is followed by a
            // space.
            return "button_trans_time$transTime " +
                "button_trans_color$transColor" +
                "button_trans_type$transType" +
                "card_show_time$cardShowTime" +
                "layer_show_time$layerShowTime"
        }

        companion object
    }
