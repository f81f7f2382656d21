/*
 * Lists every mood that a pet's stats can be mapped to.
 */
package com.example.petco.data.logic

enum class PetStatus { HAPPY, HUNGRY, SAD, SLEEPY, UNLOVED, NEUTRAL }
