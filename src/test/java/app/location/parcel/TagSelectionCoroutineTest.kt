/*
 * Feeds tagItemsCombiner some tag definitions and stored selections, then passes its items to
 * tagsViewStateCombiner with a default user and reads ctaEnabled. Both are called inside
 * runBlocking. The first test pins the item order, which selection survives and when a value is
 * dropped. The second pins the button state for a filled list, a partly filled list and an empty
 * one.
 */
package app.location.parcel

import app.receipt2.SelectedTag
import eu.sydania.lite.common.data.domain.SelectionTag
import eu.sydania.lite.common.data.domain.SelectionTagOption
import eu.sydania.lite.common.data.domain.UserDetails
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The tags screen's rules: which selections count, and when its button is enabled. */
class TagSelectionCoroutineTest {
    /**
     * The short id is "s" plus the id, and each option's short id is "v" plus its value, so
     * tag("1", "A") has option A with short id vA.
     */
    private fun tag(id: String, vararg values: String) = SelectionTag.newBuilder().setId(id).setShortId("s$id").setName("Tag $id")
        .apply { values.forEach { addOptions(SelectionTagOption.newBuilder().setValue(it).setShortId("v$it")) } }.build()

    @Test
    fun selectionsPairWithTheirTagsAndOnlyTheTagsOptionsCount() = runBlocking {
        val tags = listOf(tag("1", "A", "B"), tag("2", "C"))
        // Tag 1's first selection wins; tag 2's value is no longer one of its options.
        val selections = listOf(SelectedTag("1", "B", "vB"), SelectedTag("1", "A", "vA"), SelectedTag("2", "X", "vX"))

        val items = tagItemsCombiner(tags, selections)

        // There is one item per tag, in the tags' order, even though tag 1 has two selections.
        assertEquals(listOf("1", "2"), items.map { it.tagItem.tagId })
        assertEquals("B", items[0].tagItem.value)
        assertEquals("s1", items[0].tagItem.tagShortId)
        // Tag 2's only selection, X, is not among its options, so its item carries no value.
        assertNull(items[1].tagItem.value)
    }

    @Test
    fun buttonIsEnabledOnlyWhenEveryTagHasAValue() = runBlocking {
        val user = UserDetails.getDefaultInstance()
        val filled = tagItemsCombiner(listOf(tag("1", "A")), listOf(SelectedTag("1", "A", "vA")))
        val open = tagItemsCombiner(listOf(tag("1", "A"), tag("2", "C")), listOf(SelectedTag("1", "A", "vA")))

        assertTrue(tagsViewStateCombiner(filled, user).ctaEnabled)
        assertFalse(tagsViewStateCombiner(open, user).ctaEnabled)
        // An empty tag list gives a disabled button, even though no tag lacks a value.
        assertFalse(tagsViewStateCombiner(emptyList(), user).ctaEnabled)
    }
}
