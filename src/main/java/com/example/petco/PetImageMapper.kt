/*
 * Maps a pet's type, skin and status to a drawable resource id for display. It works as three
 * nested lookups: the species name picks a set of skins, the skin picks a set of drawables, and
 * the status picks one image from that set. Any species or skin not listed gives the shared
 * placeholder image. A status that is not listed, including null, gives that skin's neutral image.
 * Skins are matched only within their own species, so "labrador" paired with "cat" gives the
 * placeholder.
 */
package com.example.petco

import com.example.petco.data.PetTypeEntity
import com.example.petco.data.logic.PetStatus

import java.util.Locale

// Devuelve el drawable según especie, skin y estado
fun petStatusImage(petType: PetTypeEntity, skin: String?, status: PetStatus?): Int {
    // Both keys are lowercased with Locale.ROOT, so stored values such as "Cat" or "Maine Coon"
    // still match the lowercase literals below, and the result does not depend on the device's
    // language.
    val species = petType.name.lowercase(Locale.ROOT)
    // A null skin stays null here. Null matches no string branch, so it ends in the species'
    // placeholder fallback.
    val skinName = skin?.lowercase(Locale.ROOT)
    // Example: name "Dog", skin "Labrador" and status HUNGRY become "dog" and "labrador", which
    // gives labrador_hungry. Name "Dog" with skin "Siamese" gives placeholder_pet.
    return when (species) {
        "cat" -> when (skinName) {
            "maine coon" -> when (status) {
                // Each status lookup names five statuses. Null, or any other PetStatus value,
                // falls to the else branch and gives the neutral image for this skin.
                PetStatus.HAPPY -> R.drawable.mainecoon_happy
                PetStatus.HUNGRY -> R.drawable.mainecoon_hungry
                PetStatus.SLEEPY -> R.drawable.mainecoon_sleepy
                PetStatus.SAD -> R.drawable.mainecoon_sad
                PetStatus.UNLOVED -> R.drawable.mainecoon_unloved
                else -> R.drawable.mainecoon_neutral
            }
            "european shorthair" -> when (status) {
                PetStatus.HAPPY -> R.drawable.shorthair_happy
                PetStatus.HUNGRY -> R.drawable.shorthair_hungry
                PetStatus.SLEEPY -> R.drawable.shorthair_sleepy
                PetStatus.SAD -> R.drawable.shorthair_sad
                PetStatus.UNLOVED -> R.drawable.shorthair_unloved
                else -> R.drawable.shorthair_neutral
            }
            "forest cat" -> when (status) {
                PetStatus.HAPPY -> R.drawable.forestcat_happy
                PetStatus.HUNGRY -> R.drawable.forestcat_hungry
                PetStatus.SLEEPY -> R.drawable.forestcat_sleepy
                PetStatus.SAD -> R.drawable.forestcat_sad
                PetStatus.UNLOVED -> R.drawable.forestcat_unloved
                else -> R.drawable.forestcat_neutral
            }
            else -> R.drawable.placeholder_pet // fallback extra seguro
        }
        "dog" -> when (skinName) {
            "retriever" -> when (status) {
                PetStatus.HAPPY -> R.drawable.retriever_happy
                PetStatus.HUNGRY -> R.drawable.retriever_hungry
                PetStatus.SLEEPY -> R.drawable.retriever_sleepy
                PetStatus.SAD -> R.drawable.retriever_sad
                PetStatus.UNLOVED -> R.drawable.retriever_unloved
                else -> R.drawable.retriever_neutral
            }
            "labrador" -> when (status) {
                PetStatus.HAPPY -> R.drawable.labrador_happy
                PetStatus.HUNGRY -> R.drawable.labrador_hungry
                PetStatus.SLEEPY -> R.drawable.labrador_sleepy
                PetStatus.SAD -> R.drawable.labrador_sad
                PetStatus.UNLOVED -> R.drawable.labrador_unloved
                else -> R.drawable.labrador_neutral
            }
            "rottweiler" -> when (status) {
                PetStatus.HAPPY -> R.drawable.rottweiler_happy
                PetStatus.HUNGRY -> R.drawable.rottweiler_hungry
                PetStatus.SLEEPY -> R.drawable.rottweiler_sleepy
                PetStatus.SAD -> R.drawable.rottweiler_sad
                PetStatus.UNLOVED -> R.drawable.rottweiler_unloved
                else -> R.drawable.rottweiler_neutral
            }
            else -> R.drawable.placeholder_pet
        }
        "bird" -> when (skinName) {
            "budgie" -> when (status) {
                PetStatus.HAPPY -> R.drawable.budgie_happy
                PetStatus.HUNGRY -> R.drawable.budgie_hungry
                PetStatus.SLEEPY -> R.drawable.budgie_sleepy
                PetStatus.SAD -> R.drawable.budgie_sad
                PetStatus.UNLOVED -> R.drawable.budgie_unloved
                else -> R.drawable.budgie_neutral
            }
            "cockatiel" -> when (status) {
                PetStatus.HAPPY -> R.drawable.cockatiel_happy
                PetStatus.HUNGRY -> R.drawable.cockatiel_hungry
                PetStatus.SLEEPY -> R.drawable.cockatiel_sleepy
                PetStatus.SAD -> R.drawable.cockatiel_sad
                PetStatus.UNLOVED -> R.drawable.cockatiel_unloved
                else -> R.drawable.cockatiel_neutral
            }
            "canary" -> when (status) {
                PetStatus.HAPPY -> R.drawable.canary_happy
                PetStatus.HUNGRY -> R.drawable.canary_hungry
                PetStatus.SLEEPY -> R.drawable.canary_sleepy
                PetStatus.SAD -> R.drawable.canary_sad
                PetStatus.UNLOVED -> R.drawable.canary_unloved
                else -> R.drawable.canary_neutral
            }
            else -> R.drawable.placeholder_pet
        }
        else -> R.drawable.placeholder_pet
    }
}
