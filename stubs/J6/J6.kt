// Stand-in for a bundled library's callback waiting for a value: the same as E6.c_2.
package J6

typealias f_2 = E6.c_2
