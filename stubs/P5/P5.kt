// Stand-in for the maps plugin's Flutter error: the same error as Y5.a_2.
package P5

typealias v_2 = Y5.a_2
