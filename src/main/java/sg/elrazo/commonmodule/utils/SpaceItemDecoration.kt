/*
 * Adds fixed spacing around RecyclerView items through getItemOffsets. The primary constructor
 * stores the four sizes, converting them from dp when isDp is true. One secondary constructor adds
 * isOneNo to trim spacing on the first item or first row. Another also sets gridSpanCount to
 * switch from linear rules to grid rules. All fields are set during construction and only read
 * afterwards.
 */
package sg.elrazo.commonmodule.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpaceItemDecoration(spaceLeft: Int, spaceTop: Int, spaceRight: Int, spaceBottom: Int
                                  , isDp: Boolean) :  RecyclerView.ItemDecoration()
{
    /**
     * Held in pixels; init assigns all four from the constructor values.
     */
    private var spaceTop: Int
    private var spaceBottom: Int
    private var spaceLeft: Int
    private var spaceRight: Int
    /**
     * 0 selects the linear rules. A positive value is treated as the number of adapter positions
     * in the first grid row.
     */
    private var gridSpanCount = 0
    /**
     * When true, the first item (linear) or first row (grid) gets less spacing than the rest.
     */
    private var isOneNo = false
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
         if (gridSpanCount>0) {
             //GRIDLAYOUTMANAGER
             if (isOneNo) {
                 // With gridSpanCount 3, positions 0 to 2 get left, right and bottom offsets.
                 // Position 3 onward also gets top.
                 if (parent.getChildAdapterPosition(view) < gridSpanCount) { //first row gets no top spacing
                     outRect.left = spaceLeft
                     outRect.right = spaceRight
                     outRect.bottom = spaceBottom
                 } else {
                     outRect.left = spaceLeft
                     outRect.right = spaceRight
                     outRect.bottom = spaceBottom
                     outRect.top = spaceTop
                 }

             } else {
                 outRect.left = spaceLeft
                 outRect.right = spaceRight
                 outRect.bottom = spaceBottom
                 outRect.top = spaceTop
             }
         } else {
             //LINEARLAYOUTMANAGER
             if (isOneNo) {
                 // Position 0 gets no offsets at all, not even sides or bottom. A view with no
                 // adapter position (-1) is not 0, so it gets full spacing.
                 if (parent.getChildAdapterPosition(view) != 0) {
                     outRect.left = spaceLeft
                     outRect.right = spaceRight
                     outRect.bottom = spaceBottom
                     outRect.top = spaceTop
                 }
             } else {
                 outRect.left = spaceLeft
                 outRect.right = spaceRight
                 outRect.bottom = spaceBottom
                 outRect.top = spaceTop
             }
         }


    }

    /**
     * Runs inside the primary constructor, before a secondary constructor's body. A secondary
     * constructor therefore sets isOneNo and gridSpanCount after the sizes are already stored.
     */
    init {
        if (isDp) {
            // For example, 8dp at density 3.0 becomes 24 pixels.
            this.spaceLeft = DimensionUtil.dp2Px(spaceLeft.toFloat())
            this.spaceTop = DimensionUtil.dp2Px(spaceTop.toFloat())
            this.spaceRight = DimensionUtil.dp2Px(spaceRight.toFloat())
            this.spaceBottom = DimensionUtil.dp2Px(spaceBottom.toFloat())
        } else {
            this.spaceTop = spaceTop
            this.spaceBottom = spaceBottom
            this.spaceLeft = spaceLeft
            this.spaceRight = spaceRight
        }
    }

    constructor(
        spaceLeft: Int,
        spaceTop: Int,
        spaceRight: Int,
        spaceBottom: Int,
        isDp: Boolean,
        isOneNo: Boolean
    ) : this(spaceLeft, spaceTop, spaceRight, spaceBottom, isDp) {
        this.isOneNo = isOneNo
    }

    /**
     * For grid layouts with the given span count.
     */
    constructor(
        spaceLeft: Int,
        spaceTop: Int,
        spaceRight: Int,
        spaceBottom: Int,
        isDp: Boolean,
        isOneNo: Boolean,
        gridSpanCount: Int
    ) : this(spaceLeft, spaceTop, spaceRight, spaceBottom, isDp) {
        this.gridSpanCount = gridSpanCount
        this.isOneNo = isOneNo
    }
}
